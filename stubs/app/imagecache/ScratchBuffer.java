// Stand-in for the pooled entry of Glide's disk cache write locker (package-private there); its
// callers only make and pool it.
package app.imagecache;

public final class ScratchBuffer {
}
