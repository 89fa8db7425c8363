/*
 * Declares the operations on the gdt_installs table, whose rows are found and deleted by
 * package_name; GDTInstallsDao_Impl implements them.
 */
package com.norvarel.qukan.lib.datasource.db.actions;

import static androidx.room.OnConflictStrategy.REPLACE;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.norvarel.qukan.lib.datasource.api.DbPhantom;
import com.norvarel.qukan.lib.datasource.db.entities.GDTADInstallModel;

import java.util.List;

@Dao
@DbPhantom
public interface GDTInstallsDao {

  /**
   * With REPLACE, an insert that conflicts with an existing row overwrites it instead of failing.
   */
  @Insert(onConflict = REPLACE)
  long insertAppToInstall(GDTADInstallModel gdtADInstallModel);

  @Query("select * from gdt_installs where package_name = :pkgName")
  GDTADInstallModel load(String pkgName);

  @Delete
  int delete(GDTADInstallModel gdtADInstallModel);

  @Query("select * from gdt_installs")
  List<GDTADInstallModel> all();

  @Query("select count(*) from gdt_installs;")
  int count();
}
