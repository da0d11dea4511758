/*
 * Reads and writes goods rows in the tqb_good table through one writable database handle opened in
 * the constructor. Each method except close wraps its work in a transaction, commits on success
 * and ends the transaction in finally. Write methods return true after committing and false when
 * an exception was caught and printed. Read methods return whatever they gathered before a
 * failure, so a failed read looks like an empty table or a zero count. Rows are matched by
 * goods_id strings, and goods_number holds each row's quantity. clearAll also resets the table's
 * AUTOINCREMENT counter, and close releases the handle.
 */
package com.zl.taoqbao.customer.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zl.taoqbao.customer.bean.innerbean.GoodsBean;

import java.util.ArrayList;
import java.util.List;

public class GoodsDao {
    private DatabaseHelper dbHelper;
    private SQLiteDatabase database;

    public GoodsDao(Context context) {
        dbHelper = new DatabaseHelper(context);
        // getWritableDatabase opens or creates tqb.db, running DatabaseHelper.onCreate on first
        // creation; the handle stays open until close.
        database = dbHelper.getWritableDatabase();
    }

    /**
     * 得到数据库中所有商品的总数目
     */
    public int getTotalGoodsNumber() {
        // Sums goods_number over every row: rows holding 2 and 3 give 5, and an empty table gives
        // 0.
        database.beginTransaction();
        int number = 0;
        try {
            Cursor cursor = database.query("tqb_good", null, null, null, null, null, null, null);
            while (cursor.moveToNext()) {
                number += cursor.getInt(cursor.getColumnIndex("goods_number"));
            }

            if (cursor != null)
                cursor.close();
            database.setTransactionSuccessful();
            return number;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
        // Reached only after an exception; number then holds the sum of the rows read before the
        // failure.
        return number;
    }

    /**
     * 更新商品的信息
     */
    public boolean updateGoodsNumber(int number, String goodsId) {
        database.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            values.put("goods_number", number);
            // The count returned by update is ignored, so true comes back even when no row has
            // this goodsId; every row with the id gets the new number.
            database.update("tqb_good", values, "goods_id = ?", new String[]{goodsId});
            database.setTransactionSuccessful();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
        return false;
    }

    /**
     * 给购物车中添加商品
     */
    public boolean insertGoods(GoodsBean bean) {
        // Inserts a new row without looking for an existing goods_id, so the same goods can end up
        // in several rows; cat_id is never written and stays null.
        database.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            values.put("goods_id", bean.goods_id);
            values.put("goods_sn", bean.goods_sn);
            values.put("goods_name", bean.goods_name);
            values.put("goods_thumb", bean.goods_thumb);
            values.put("goods_pic", bean.original_img);
            values.put("spec_name", bean.spec_name);
            values.put("market_price", bean.market_price);
            // Column names differ from bean fields here: shop_price is stored in goods_price and
            // original_img in goods_pic, and the queries map them back the same way.
            values.put("goods_price", bean.shop_price);
            values.put("goods_number", bean.goodsnumber);
            values.put("supplier_id", bean.supplier_id);

            database.insert("tqb_good", null, values);
            database.setTransactionSuccessful();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
        return false;
    }

    /**
     * 删除商品
     */
    public boolean deleteGoods(String goodsId) {
        database.beginTransaction();
        try {
            // Removes every row with this goodsId; true comes back even when none matched.
            database.delete("tqb_good", "goods_id = ?", new String[]{goodsId});
            database.setTransactionSuccessful();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
        return false;
    }

    /**
     * 根据商品id查询商品信息
     */
    public GoodsBean queryGoodsById(String goodsId) {
        // Stays null when no row matches; when several rows share the id, the loop overwrites bean
        // and keeps the last row read.
        GoodsBean bean = null;
        database.beginTransaction();
        try {
            Cursor cursor = database.query("tqb_good", null, "goods_id = ?", new String[]{goodsId}, null, null, null, null);
            while (cursor.moveToNext()) {
                bean = new GoodsBean();
                bean.goods_id = cursor.getString(cursor.getColumnIndex("goods_id"));
                bean.cat_id = cursor.getString(cursor.getColumnIndex("cat_id"));
                bean.goods_sn = cursor.getString(cursor.getColumnIndex("goods_sn"));
                bean.goods_name = cursor.getString(cursor.getColumnIndex("goods_name"));
                bean.original_img = cursor.getString(cursor.getColumnIndex("goods_pic"));
                bean.goods_thumb = cursor.getString(cursor.getColumnIndex("goods_thumb"));
                bean.spec_name = cursor.getString(cursor.getColumnIndex("spec_name"));
                bean.shop_price = cursor.getString(cursor.getColumnIndex("goods_price"));
                bean.market_price = cursor.getString(cursor.getColumnIndex("market_price"));
                bean.goodsnumber = cursor.getInt(cursor.getColumnIndex("goods_number"));
                bean.supplier_id = cursor.getString(cursor.getColumnIndex("supplier_id"));
            }

            if (cursor != null)
                cursor.close();

            database.setTransactionSuccessful();
            return bean;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
        return bean;
    }

    /**
     * 查询所有的商品信息
     */
    public List<GoodsBean> queryAllGoods() {
        // No orderBy is given, so SQLite chooses the row order; one bean is built per row, and on
        // failure the list holds the rows read so far.
        List<GoodsBean> goods = new ArrayList<GoodsBean>();
        database.beginTransaction();
        try {
            Cursor cursor = database.query("tqb_good", null, null, null, null, null, null, null);
            while (cursor.moveToNext()) {
                GoodsBean bean = new GoodsBean();
                bean.cat_id = cursor.getString(cursor.getColumnIndex("cat_id"));
                bean.goods_id = cursor.getString(cursor.getColumnIndex("goods_id"));
                bean.goods_sn = cursor.getString(cursor.getColumnIndex("goods_sn"));
                bean.goods_name = cursor.getString(cursor.getColumnIndex("goods_name"));
                bean.goods_thumb = cursor.getString(cursor.getColumnIndex("goods_thumb"));
                bean.original_img = cursor.getString(cursor.getColumnIndex("goods_pic"));
                bean.spec_name = cursor.getString(cursor.getColumnIndex("spec_name"));
                bean.shop_price = cursor.getString(cursor.getColumnIndex("goods_price"));
                bean.market_price = cursor.getString(cursor.getColumnIndex("market_price"));
                bean.goodsnumber = cursor.getInt(cursor.getColumnIndex("goods_number"));
                bean.supplier_id = cursor.getString(cursor.getColumnIndex("supplier_id"));
                goods.add(bean);
            }

            if (cursor != null)
                cursor.close();

            database.setTransactionSuccessful();
            return goods;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
        return goods;
    }

    /**
     * 得到某个商品在数据库中的数目
     */
    public int getGoodsNumber(String goodsId) {
        // Returns the goods_number of the last matching row, not a sum, and 0 when none matches;
        // getTotalGoodsNumber is the method that adds across rows.
        database.beginTransaction();
        int number = 0;
        try {
            Cursor cursor = database.query("tqb_good", null, "goods_id = ?", new String[]{goodsId}, null, null, null, null);
            while (cursor.moveToNext()) {
                number = cursor.getInt(cursor.getColumnIndex("goods_number"));
            }

            if (cursor != null)
                cursor.close();
            database.setTransactionSuccessful();
            return number;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
        return number;
    }

    /**
     * 下了订单之后，把数据库中的数据全部清空
     */
    public void clearAll() {
        // The delete and the counter reset run in two separate transactions, so the delete stays
        // committed even if the reset then fails.
        database.beginTransaction();
        try {
            database.execSQL("DELETE FROM tqb_good;");
            database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }

        database.beginTransaction();
        try {
            // Setting seq back to 0 for tqb_good on the now empty table makes the next inserted
            // _id start again at 1.
            database.execSQL("update sqlite_sequence set seq=0 where name='tqb_good'");
            database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
    }

    public void close() {
        // After close, this DAO's methods can no longer use the database; a new GoodsDao opens a
        // fresh handle.
        database.close();
    }

}
