/*
 * Has no fields, so Gson maps any JSON object into it without keeping data.
 */
package com.library.dto;

public class EmptyDto {
}
