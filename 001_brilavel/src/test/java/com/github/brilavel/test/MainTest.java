/*
 * Runs Main.main, then reads back the TestExcel.xls it writes to the working directory and checks
 * the layout it produced. The checks cover the merged title, where sequential and positioned extra
 * headers landed, a three-row merged header, the column header row, and the formatting of the
 * first data row.
 */
package com.github.brilavel.test;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.util.CellRangeAddress;
import org.junit.jupiter.api.Test;

import java.io.FileInputStream;
import java.math.BigDecimal;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class MainTest {

    @Test
    void mainWritesTheWorkbook() throws Exception {
        Main.main(new String[0]);
        try (Workbook wb = new HSSFWorkbook(new FileInputStream(".\\TestExcel.xls"))) {
            Sheet sheet = wb.getSheetAt(0);
            List<CellRangeAddress> mergedList = sheet.getMergedRegions();
            assertEquals("表格的标题", sheet.getRow(0).getCell(0).getStringCellValue());
            assertTrue(mergedList.contains(new CellRangeAddress(0, 0, 0, 19)));
            assertEquals("顺序表头5", sheet.getRow(1).getCell(16).getStringCellValue());
            assertEquals("顺序表头4-2", sheet.getRow(2).getCell(13).getStringCellValue());
            assertEquals("穿插顺序表头1-3", sheet.getRow(3).getCell(9).getStringCellValue());
            assertEquals("定位表头5-3", sheet.getRow(5).getCell(19).getStringCellValue());
            assertTrue(mergedList.contains(new CellRangeAddress(3, 5, 1, 1)));
            assertEquals("列名LocalDateTimeNull", sheet.getRow(6).getCell(17).getStringCellValue());
            // Headers take rows 0 to 6, so a last row index of 16 means rows 7 to 16, which is ten
            // data rows.
            assertEquals(16, sheet.getLastRowNum());

            Row row = sheet.getRow(7);
            // This column uses a custom two-digit date pattern instead of the default pattern.
            assertTrue(row.getCell(8).getStringCellValue().matches("\\d{2}-\\d{2}-\\d{2} \\d{2}:\\d{2}"));
            assertTrue(BigDecimal.valueOf(row.getCell(5).getNumericCellValue()).scale() <= 3);
            // A null property leaves the styled cell blank rather than writing text.
            assertEquals(CellType.BLANK, row.getCell(9).getCellType());
        }
    }
}
