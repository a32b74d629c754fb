package com.pelvador.pt.utils;

import com.google.gson.Gson;

public class JsonUtils {

    // the object as JSON text
    public static String getString(Object object) {
        return new Gson().toJson(object);
    }
}
