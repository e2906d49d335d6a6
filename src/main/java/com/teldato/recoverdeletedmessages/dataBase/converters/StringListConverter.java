/*
 * Converts between a list of strings and one comma-separated text, so a list can be stored in a
 * single database column and read back.
 */
package com.teldato.recoverdeletedmessages.dataBase.converters;

import androidx.room.TypeConverter;

import java.util.ArrayList;
import java.util.List;

public class StringListConverter {
    @TypeConverter
    public List<String> gettingListFromString(String text) {
        List<String> list = new ArrayList<>();

        for (String item : text.split(",")) {
            // Drops the empty piece left by the leading comma; e.g. ",a,b" splits to "", "a", "b"
            // and yields [a, b], and "" yields an empty list.
            if (!item.isEmpty()) {
                list.add(item);
            }
        }
        return list;
    }

    @TypeConverter
    public String writingStringFromList(List<String> list) {
        String text = "";
        for (String item : list) {
            text += "," + item;
        }
        return text;
    }
}
