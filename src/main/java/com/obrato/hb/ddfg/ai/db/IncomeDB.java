/*
 * Declares the Room database with income, record and setting tables at schema version 3, with
 * schema export disabled. Room generates the implementation, and each abstract getter returns the
 * DAO for one table.
 */
package com.obrato.hb.ddfg.ai.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import income.IncomeDao;
import income.IncomeEntity;
import income.RecordDao;
import income.RecordEntity;
import income.SettingDao;
import income.SettingEntity;

import org.jetbrains.annotations.NotNull;

@Database(entities = {IncomeEntity.class, RecordEntity.class, SettingEntity.class}, exportSchema = false, version = 3)
public abstract class IncomeDB extends RoomDatabase {

    @NotNull
    public abstract RecordDao getRecordDao();

    @NotNull
    public abstract IncomeDao getIncomeDao();

    @NotNull
    public abstract SettingDao getSettingDao();

}
