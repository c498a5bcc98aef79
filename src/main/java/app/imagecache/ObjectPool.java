package app.imagecache;

import java.util.ArrayDeque;

import com.bumptech.glide.gifdecoder.GifHeaderParser;

public final class ObjectPool {
    public final ArrayDeque pool;

    /**
     * Mode 1 starts with zero initial capacity. Every other mode uses the ArrayDeque default.
     */
    public ObjectPool(int mode) {
        switch (mode) {
            case 1:
                this.pool = new ArrayDeque(0);
                return;
            default:
                this.pool = new ArrayDeque();
                return;
        }
    }

    public final ScratchBuffer obtain() {
        ScratchBuffer scratchBuffer;
        synchronized (this.pool) {
            scratchBuffer = (ScratchBuffer) this.pool.poll();
        }
        return scratchBuffer == null ? new ScratchBuffer() : scratchBuffer;
    }

    public final void release(ScratchBuffer scratchBuffer) {
        synchronized (this.pool) {
            // The pool holds at most 10 buffers. Released buffers beyond that are dropped.
            if (this.pool.size() < 10) {
                this.pool.offer(scratchBuffer);
            }
        }
    }

    /**
     * Locks this object, while obtain and release lock the deque, so the two use distinct locks.
     * Clears the parser before the entry goes back.
     */
    public final synchronized void releaseEntry(GifHeaderParser entry) {
        entry.clear();
        this.pool.offer(entry);
    }
}
