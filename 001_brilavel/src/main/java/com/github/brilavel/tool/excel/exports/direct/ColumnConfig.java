/*
 * Holds the export settings for one spreadsheet column: the model property that feeds it, its
 * header text, and an optional date pattern, width, decimal scale and two flags. Each setter
 * returns the same object, so the options are chained after the constructor. By default the width
 * is 1, the scale is 2, the column is not blank and it counts as a database column.
 */
package com.github.brilavel.tool.excel.exports.direct;

/**
 * 单列导出配置
 */
public class ColumnConfig {
    private String modelPropertyName;
    private String headerName;
    /**
     * Stays null unless setDatePattern is called, because no default pattern is given.
     */
    private String datePattern;
    /**
     * 列宽
     */
    private Integer width = 1;
    /**
     * 小数点位数
     */
    private int scale = 2;
    /**
     * 空白列
     */
    private Boolean isEmptyData = false;
    /**
     * 该列数据是否来自数据库
     */
    private Boolean isDBColumn = true;

    public ColumnConfig(String modelPropertyName, String headerName) {
        this.modelPropertyName = modelPropertyName;
        this.headerName = headerName;
    }

    public ColumnConfig setDatePattern(String datePattern) {
        this.datePattern = datePattern;
        return this;
    }

    public ColumnConfig setScale(int scale) {
        this.scale = scale;
        return this;
    }

    public ColumnConfig setWidth(int width) {
        // Widths below 1 are raised to 1, so setWidth(0) and setWidth(-5) both store 1.
        this.width = Math.max(width, 1);
        return this;
    }

    /**
     * 标识空白列
     */
    public ColumnConfig setEmptyData() {
        this.isEmptyData = true;
        return this;
    }

    /**
     * 不是数据库字段作为导出数据源此时配置这个属性，不然会通过反射获取不到该属性
     */
    public ColumnConfig setNoDataBaseColumn() {
        // No setter sets this back to true once it has been cleared.
        this.isDBColumn = false;
        return this;
    }

    public String getModelPropertyName() {
        return modelPropertyName;
    }

    public String getHeaderName() {
        return headerName;
    }

    public String getDatePattern() {
        return datePattern;
    }

    public Integer getWidth() {
        return width;
    }

    public int getScale() {
        return scale;
    }

    public Boolean getIsEmptyData() {
        return isEmptyData;
    }

    public Boolean getIsDBColumn() {
        return isDBColumn;
    }

}
