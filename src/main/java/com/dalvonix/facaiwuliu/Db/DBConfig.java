/*
 * Names for the bundled city database: the old and current file names, its table and four columns,
 * which DBManager uses to copy, delete and query the file.
 */
package com.dalvonix.facaiwuliu.Db;

public class DBConfig {

    public static final String DB_NAME_V1 = "china_cities.db";
    public static final String DB_NAME_V2 = "china_cities_v2.db";
    public static final String LATEST_DB_NAME = DB_NAME_V2;
    public static final String TABLE_NAME = "cities";

    public static final String COLUMN_C_NAME = "c_name";
    public static final String COLUMN_C_PROVINCE = "c_province";
    public static final String COLUMN_C_PINYIN = "c_pinyin";
    public static final String COLUMN_C_CODE = "c_code";

}
