/*
 * Builds the preset Apache POI cell styles for the title, header and data cells of an export. Each
 * public method gets a centred style from commonStyleBuilder and then attaches a new font. The
 * title and header use the same bold face at 12 and 10 points, and data cells use it plain at 10
 * points. Header and data cells get thin borders on all four sides, while title cells get none.
 */
package com.github.brilavel.tool.excel.exports.direct;

import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.VerticalAlignment;
import org.apache.poi.ss.usermodel.Workbook;

/**
 * @Description: 预设excel单元格样式
 **/
public class DefaultStyle {

    /**
     * 主标题样式
     */
    public static CellStyle titleStyle(Workbook wb) {
        // Passing false makes the title the only preset without a border.
        CellStyle style = commonStyleBuilder(wb, false);

        Font font = wb.createFont();
        //设置字体大小
        font.setFontHeightInPoints((short) 12);
        //设置字体名字
        font.setFontName("微软雅黑");
        //设置字体风格
        font.setBold(true);

        style.setFont(font);
        return style;
    }

    /**
     * 表头样式
     */
    public static CellStyle headerStyle(Workbook wb) {
        CellStyle style = commonStyleBuilder(wb, true);

        Font font = wb.createFont();
        //设置字体大小
        font.setFontHeightInPoints((short) 10);
        //设置字体名字
        font.setFontName("微软雅黑");
        //设置字体风格
        font.setBold(true);

        style.setFont(font);
        return style;
    }

    /**
     * 数据样式
     */
    public static CellStyle dataStyle(Workbook wb) {
        CellStyle style = commonStyleBuilder(wb, true);

        //设置字体格式
        Font font = wb.createFont();
        //设置字体大小
        font.setFontHeightInPoints((short) 10);
        //设置字体名字
        font.setFontName("微软雅黑");

        style.setFont(font);

        return style;
    }

    /**
     * 通用Style
     *
     * @param hasBorder 是否设置细边框
     */
    private static CellStyle commonStyleBuilder(Workbook wb, boolean hasBorder) {
        // Each call adds a new style to the workbook's style table, and each public method also
        // adds a font, so calling these once per cell grows both tables with every cell.
        CellStyle style = wb.createCellStyle();
        if (hasBorder) {
            //设置样式
            style.setBorderTop(BorderStyle.THIN);
            style.setBorderBottom(BorderStyle.THIN);
            style.setBorderLeft(BorderStyle.THIN);
            style.setBorderRight(BorderStyle.THIN);
        }

        // 水平居中
        style.setAlignment(HorizontalAlignment.CENTER);
        // 垂直居中
        style.setVerticalAlignment(VerticalAlignment.CENTER);
        return style;
    }
}
