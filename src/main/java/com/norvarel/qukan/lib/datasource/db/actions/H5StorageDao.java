/*
 * Declares a key-value store in the h5_locale table: insert writes a model and replaces any
 * conflicting row, and load returns the stored value for a key.
 */
package com.norvarel.qukan.lib.datasource.db.actions;

import static androidx.room.OnConflictStrategy.REPLACE;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.norvarel.qukan.lib.datasource.api.DbPhantom;
import com.norvarel.qukan.lib.datasource.db.entities.H5StorageModel;

@Dao
@DbPhantom
public abstract class H5StorageDao {

  H5StorageDao() {}

  @Insert(onConflict = REPLACE)
  abstract long insert(H5StorageModel h5Storage);

  @Query("select locale_value from h5_locale where locale_key = :key;")
  abstract String load(String key);

}
