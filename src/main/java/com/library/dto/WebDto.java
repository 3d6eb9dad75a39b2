/*
 * Payload with a single content string filled from JSON.
 */
package com.library.dto;

public class WebDto {
    public String content;
}
