/*
 * Opens the tqb.db SQLite database at schema version 1 and creates its single tqb_good table the
 * first time the database is created; GoodsDao reads and writes that table.
 */
package com.zl.taoqbao.customer.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * _id is an AUTOINCREMENT key, so SQLite tracks its counter in sqlite_sequence; goods_number
     * is the only other integer column, all the rest are text.
     */
    public static String CREATE_TABLE_SQL = "create table tqb_good(_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                                                "goods_id text, cat_id text, goods_sn text, goods_name text, goods_pic text, goods_thumb text, spec_name text," +
                                                " market_price text, goods_price text, supplier_id text, goods_number integer)";

    public DatabaseHelper(Context context){
        super(context,"tqb.db",null,1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE_SQL);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
