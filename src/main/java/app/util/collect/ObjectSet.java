/*
 * Keeps distinct objects, compared by equals and hashCode, in a power-of-two table that starts
 * with 16 slots. Each key goes to a scrambled hash slot, and collisions probe forward. add ignores
 * a key that is already present, and a null key throws because its hashCode is called.
 */
package app.util.collect;

/**
 * Open-addressing hash set of objects that doubles its table when three quarters full.
 */
public final class ObjectSet
{
    public Object[] table; // slots, linear probing
    public int mask, threshold, size;

    public ObjectSet()
    {
        // 15 has 28 leading zeros, so inc = 1 << 4 = 16 slots, with mask 15 and threshold 12.
        int inc = (1 << (32 - Integer.numberOfLeadingZeros(15)));
        mask = inc - 1; threshold = (int) ((float) inc * 0.75f);
        table = new Object[inc];
    }

    public final void add(Object key)
    {
        Object[] table = this.table; int mask = this.mask;
        // The multiply scrambles the hash, and the shift folds its high half into the low half, so
        // the masked bits depend on all of it.
        int h = key.hashCode() * -1640531527;
        int index = (h ^ (h >>> 16)) & mask;
        if (table[index] != null)
        {
            if (table[index].equals(key)) { return; }
            do
            {
                index = (index + 1) & mask;
                if (table[index] == null) { break; }
                else if (table[index].equals(key)) { return; }
            } while (true);
        }
        table[index] = key;
        // The twelfth distinct key in 16 slots doubles the table to 32, and the threshold becomes
        // 24.
        if (++size >= threshold)
        {
            // Reallocate once our usage reaches the threshold.
            int oldSlot = table.length; int newSize, newMask; Object movedKey;
            Object[] newTable = new Object[newSize = (oldSlot<<1)]; newMask = newSize - 1;
            // Scans old slots from the top down, skipping empty ones, once for each stored key.
            // Because size counts exactly the keys, the scan stops before passing slot 0.
            for (int i = size; i-- > 0;)
            {
                do
                {
                    --oldSlot;
                    movedKey = table[oldSlot];
                } while (movedKey == null);

                int h2 = movedKey.hashCode() * -1640531527;
                int slot = (h2 ^ (h2 >>> 16)) & newMask;
                // Keys are already distinct, so reinsertion only looks for a free slot and never
                // calls equals.
                if (newTable[slot] != null)
                {
                    do
                    {
                        slot = (slot + 1) & newMask;
                        if (newTable[slot] == null) { break; }
                    } while (true);
                }
                newTable[slot] = movedKey;
            }
            this.mask = newMask; this.threshold = (int) ((float) newSize * 0.75f);
            this.table = newTable;
        }
    }
}
