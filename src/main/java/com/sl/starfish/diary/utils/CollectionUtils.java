/*
 * Null-safe emptiness check: null and empty collections both count as empty.
 */
package com.sl.starfish.diary.utils;

import java.util.Collection;

public class CollectionUtils {
    public static boolean isNullOrEmpty(Collection collection) {
        return collection == null || collection.isEmpty();
    }

}
