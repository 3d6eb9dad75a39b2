/*
 * Empty class with no fields or methods, so instances carry no data.
 */
package cn.torratro.merchant.dot;

public class TemplateListDto {
}
