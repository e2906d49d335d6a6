package com.teldato.recoverdeletedmessages.dataBase.converters;

import androidx.room.TypeConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores a string list as one comma-joined column. Items must be non-empty and contain no comma,
 * or they will not read back unchanged.
 */
public class StringListConverter {
    @TypeConverter
    public List<String> gettingListFromString(String genreIds) {
        List<String> mList = new ArrayList<>();

        // Empty pieces are dropped, so ",a,b" reads back as [a, b] and "" as an empty list.
        for (String id : genreIds.split(",")) {
            if (!id.isEmpty()) {
                mList.add(id);
            }
        }
        return mList;
    }

    @TypeConverter
    public String writingStringFromList(List<String> mList) {
        String genreIds = "";
        for (String ing : mList) {
            // Every item gets a leading comma, so [a, b] becomes ",a,b".
            genreIds += "," + ing;
        }
        return genreIds;
    }
}
