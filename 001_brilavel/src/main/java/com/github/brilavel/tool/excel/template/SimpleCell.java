/*
 * Describes one extra header cell: its text, a size in columns and rows, and an optional top-left
 * position. The three-argument constructor leaves the position null, so ExcelExport places the
 * cell at the next free spot. The five-argument constructor fixes the column and the absolute
 * sheet row.
 */
package com.github.brilavel.tool.excel.template;

/**
 * 额外表头单元格
 */
public class SimpleCell {
    private String value;
    /**
     * 起始列，null 为顺序单元格
     */
    private Integer columnIndex;
    /**
     * 起始行，null 为顺序单元格
     */
    private Integer rowIndex;
    /**
     * 宽度,单位：列
     */
    private int width;
    /**
     * 高度,单位：行
     */
    private int height;

    /**
     * 顺序单元格：放在下一个空闲位置
     */
    public SimpleCell(String value, int width, int height) {
        this.value = value;
        this.width = width;
        this.height = height;
    }

    /**
     * 定位单元格：左上角位于指定列、行
     */
    public SimpleCell(String value, int columnIndex, int rowIndex, int width, int height) {
        this(value, width, height);
        this.columnIndex = columnIndex;
        this.rowIndex = rowIndex;
    }

    public String getValue() {
        return value;
    }

    public Integer getColumnIndex() {
        return columnIndex;
    }

    public Integer getRowIndex() {
        return rowIndex;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
