package com.library.dto;

/**
 * The envelope of every answer: code "1" is success, the payload is in data.
 */
public class JsonResult<T> {
    public String code;
    public String message;
    public T data;

    public static int parseCode(String code) {
        try {
            return Integer.parseInt(code);
        } catch (NumberFormatException e) {
            return -10001;
        }
    }
}
