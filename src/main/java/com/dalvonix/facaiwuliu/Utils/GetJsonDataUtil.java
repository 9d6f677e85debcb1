/*
 * Reads a whole asset file as UTF-8 line by line and joins the lines without their line breaks,
 * which is harmless for JSON but changes multi-line text. Try-with-resources closes the reader
 * whether reading ends normally or by an exception.
 */
package com.dalvonix.facaiwuliu.Utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Reads a text file of the app's assets, e.g. province.json for the province/city pickers.
 */
public class GetJsonDataUtil {

    /** The whole file as a string; "" when it can't be read. */
    public String getJson(Context context, String fileName) {
        StringBuilder builder = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getAssets().open(fileName), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return builder.toString();
    }
}
