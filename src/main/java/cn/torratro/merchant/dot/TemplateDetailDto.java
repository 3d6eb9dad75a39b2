package cn.torratro.merchant.dot;

/**
 * Freight template. Fees and weights are free-form strings such as "大米300,水稻", not plain numbers.
 */
public class TemplateDetailDto {
    /**
     * warehouseName : 仓库名
     * showOnly : 1
     * warehouseId : 28515317619008397776
     * name : 测试模板1
     * overstepHeavyFee : 所有谷物300
     * firstHeavyFee : 大米300,水稻
     * id : 30689009819691607312
     * firstHeavy : 字符串，第一次重量 null 01
     * overstepHeavy : 字符串，超出重量 null 01
     */

    public String name; //模板名称
    public String overstepHeavyFee; //超重费 null 01  nil 费用等于0
    public String firstHeavyFee;//首重费 null 01
    public String overstepHeavy;
    public String firstHeavy;
    public String warehouseName;
    public String id;//模板id
    public String warehouseId;//仓库id
    /**
     * Not in the sample payload; defaults to false.
     */
    public boolean isSelect;
}
