/*
 * The three states a Resource can be in: done, failed, or still loading.
 */
package cn.torratro.merchant.im.common.enums;

public enum Status {
    SUCCESS,
    ERROR,
    LOADING
}
