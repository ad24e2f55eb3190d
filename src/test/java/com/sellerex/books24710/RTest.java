/*
 * Reflects over every nested class of R and checks that each public field's int id sits in package
 * 0x7f, carries its class's type byte from the table, and belongs to no other field.
 */
package com.sellerex.books24710;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

public class RTest {

    private static final Map<String, Integer> TYPE_BYTES = Map.of("color", 0x05, "drawable", 0x07,
            "id", 0x08, "layout", 0x0b, "mipmap", 0x0d, "string", 0x0f, "style", 0x10, "xml", 0x12);

    @Test
    public void eachIdIsUniqueInTheAppPackageAndItsOwnType() throws Exception {
        Map<Integer, String> owners = new HashMap<>();
        Class<?>[] types = R.class.getDeclaredClasses();
        for (Class<?> type : types) {
            for (Field field : type.getFields()) {
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                assertEquals(name + " leaves the app package", 0x7f, id >>> 24);
                // Example: 0x7f0b0003 in layout gives (id >> 16) & 0xff = 0x0b; a class missing
                // from the table maps to null and fails.
                assertEquals(name + " leaves its type", TYPE_BYTES.get(type.getSimpleName()),
                        Integer.valueOf((id >> 16) & 0xff));
                // put returns the earlier name when an id repeats.
                assertNull(name + " shares its id", owners.put(id, name));
            }
        }
        // Equal counts mean no table entry lacks a class.
        assertEquals(TYPE_BYTES.size(), types.length);
    }
}
