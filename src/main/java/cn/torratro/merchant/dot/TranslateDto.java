/*
 * Declares no fields or methods, so an instance carries no data.
 */
package cn.torratro.merchant.dot;

public class TranslateDto {
}
