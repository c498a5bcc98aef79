/*
 * Checks that ObjectSet keeps one entry per equal object and still finds every key after its table
 * grows: 20 integers plus "a" give 21 entries in a 32-slot table.
 */
package app.util.collect;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ObjectSetTest {

    @Test
    public void keepsOneOfEqualObjectsAndGrows() {
        ObjectSet set = new ObjectSet();
        set.add("a");
        set.add(new String("a"));
        assertEquals(1, set.size);

        for (int i = 0; i < 20; i++) {
            set.add(i);
        }
        assertEquals(32, set.table.length);
        // Every key is still found after the table grew.
        for (int i = 0; i < 20; i++) {
            set.add(i);
        }
        set.add("a");
        assertEquals(21, set.size);
    }
}
