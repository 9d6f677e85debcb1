/*
 * Copies a prebuilt SQLite city database from the app's assets into the app's databases folder and
 * reads its rows into City objects sorted by pinyin. The constructor does the copy at once: it
 * deletes a leftover v1 file and copies the v2 file only when none is on disk yet. getAllCities
 * later opens the file at that same DB_PATH. Each call opens, reads and closes its own database
 * handle, so no connection is kept between calls.
 */
package com.dalvonix.facaiwuliu.Db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import com.dalvonix.facaiwuliu.Bean.City;
import com.dalvonix.facaiwuliu.Utils.FirstLetterUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class DBManager {
    private static final int BUFFER_SIZE = 1024;
    /**
     * Databases folder ending in a separator, so file names can be appended directly; set once in
     * the constructor.
     */
    private String DB_PATH;

    private Context mContext;


    public DBManager(Context context) {
        mContext = context;
        // The app's own databases folder (a hard-coded "/data/data/<package>/" misses other users'
        // folders and, off a device, points outside the app).
        DB_PATH = context.getDatabasePath(DBConfig.LATEST_DB_NAME).getParent() + File.separator;
        // The copy is disk I/O that finishes before the constructor returns, on whatever thread
        // builds the manager.
        copyDBFile();
    }

    /**
     * 复制assets中的.db文件到dbPath路径中
     */
    private void copyDBFile() {
        File rootFile = new File(DB_PATH);
        if (!rootFile.exists()) {
            rootFile.mkdirs();
        }
        // delete older db file
        File olderDbFile = new File(DB_PATH + DBConfig.DB_NAME_V1);
        if (olderDbFile.exists()) {
            olderDbFile.delete();
        }
        File dbFile = new File(DB_PATH + DBConfig.LATEST_DB_NAME);
        // An existing file is never overwritten, so a changed asset reaches a device that already
        // holds the file only under a new file name, as with the V1 to V2 change.
        if (!dbFile.exists()) {
            try (InputStream mInputStream = mContext.getResources().getAssets().open(DBConfig.LATEST_DB_NAME);
                 FileOutputStream mFileOutputStream = new FileOutputStream(dbFile)) {
                byte[] buffer = new byte[BUFFER_SIZE];
                int count;
                // Copies in 1024-byte chunks until read reports no more bytes (-1 at end of
                // stream).
                while ((count = mInputStream.read(buffer, 0, buffer.length)) > 0) {
                    mFileOutputStream.write(buffer, 0, count);
                }
                mFileOutputStream.flush();
            }
            catch (IOException e) {
                // Failures are printed and swallowed, and the constructor still returns normally. A
                // partial copy is deleted, so the next start copies again.
                e.printStackTrace();
                dbFile.delete();
            }
        }
    }


    /**
     * 获取城市列表
     * @return allCities
     */
    public List<City> getAllCities() {
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(DB_PATH + DBConfig.LATEST_DB_NAME, null);
        Cursor cursor = db.rawQuery("select * from " + DBConfig.TABLE_NAME, null);
        List<City> allCitys = new ArrayList<>();
        while (cursor.moveToNext()) {
            String name = cursor.getString(cursor.getColumnIndex(DBConfig.COLUMN_C_NAME));
            String province = cursor.getString(cursor.getColumnIndex(DBConfig.COLUMN_C_PROVINCE));
            String pinyin = cursor.getString(cursor.getColumnIndex(DBConfig.COLUMN_C_PINYIN));
            String code = cursor.getString(cursor.getColumnIndex(DBConfig.COLUMN_C_CODE));
            //按照城市名取其首字符
            String firstletter = FirstLetterUtil.getFirstLetter(name);
            City city = new City(name, province, pinyin, code, firstletter);
            allCitys.add(city);
        }
        cursor.close();
        db.close();
        // Sorting happens after the cursor and database are closed; the order comes only from
        // CityComparator.
        Collections.sort(allCitys, new CityComparator());
        return allCitys;
    }

    /**
     * Orders cities by the first pinyin character alone, so "beijing" and "baoding" compare equal
     * and, because Collections.sort is stable, keep their table order.
     */
    private class CityComparator implements Comparator<City> {

        @Override
        public int compare(City lhs, City rhs) {
            String a = lhs.getPinyin().substring(0, 1);
            String b = rhs.getPinyin().substring(0, 1);
            return a.compareTo(b);
        }
    }


}
