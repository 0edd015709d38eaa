package com.hh.rnhealthhub.data.bo;

import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.PrimaryKey;

public abstract class BaseBo {

    /**
     * Left null before insert so Room generates the key.
     */
    @Nullable
    private @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "Id") Long Id;

    @Nullable
    public Long getId(){
        return Id;
    }

    public void setId(@Nullable Long id) {
        Id = id;
    }

}
