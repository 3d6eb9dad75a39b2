package cn.torratro.merchant.dot;

/**
 * The id is a String, unlike the long ids of the category DTOs.
 */
public class WarehouseListDto {
    /**
     * id : 1
     * name : 测试仓库
     */

    public String id;//仓库id
    public String name;//仓库名字
}
