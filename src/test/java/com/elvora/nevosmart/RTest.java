/*
 * Reads every static int field in each nested class of R through reflection and checks how the
 * values are numbered, so there are no gaps, clashes or stray values.
 */
package com.elvora.nevosmart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {

    @Test
    public void eachTypeNumbersItsEntriesInItsOwnBlock() throws Exception {
        Set<Integer> blocks = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Field[] fields = type.getDeclaredFields();
            if (fields.length == 0) {
                continue;
            }
            // The top 16 bits of the first field mark the class's block, so 0x7f030005 gives block
            // 0x7f030000.
            int block = fields[0].getInt(null) & 0xffff0000;
            assertEquals(type.getSimpleName(), 0x7f000000, block & 0xff000000);
            assertTrue(type.getSimpleName() + " shares a block", blocks.add(block));
            Set<Integer> entries = new HashSet<>();
            for (Field field : fields) {
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                assertEquals(name, block, id & 0xffff0000);
                assertTrue(name + " repeats an id", entries.add(id & 0xffff));
                // Together with the uniqueness check, this forces the low halves to be exactly 0
                // to fields.length - 1.
                assertTrue(name + " is out of range", (id & 0xffff) < fields.length);
            }
        }
        // Nested classes with no fields are skipped and never counted among the eight blocks.
        assertEquals(8, blocks.size());
    }
}
