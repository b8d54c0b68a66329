/*
 * Builds a workbook in memory with an index column, no title and no column header, so data begins
 * on row 0 and configured columns start at column 1. The assertions check the index numbering, a
 * blank empty-data column, HALF_UP rounding at an explicit and the default scale, the default
 * LocalDateTime pattern, a non-database column read from a getter with no field, and that a
 * database column without a backing field throws NoSuchFieldException.
 */
package com.github.brilavel.tool.excel.exports.direct;

import lombok.Getter;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.junit.jupiter.api.Test;

import java.time.LocalDateTime;
import java.util.Arrays;
import java.util.Collections;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

class ExcelExportTest {

    /**
     * Lombok generates getters for the four fields; getLabel has no field behind it.
     */
    @Getter
    public static class Item {
        private Integer count = 7;
        private Double amount = 1.23456;
        private Float ratio = 1.005f;
        private LocalDateTime time = LocalDateTime.of(2026, 1, 2, 3, 4, 5);

        public String getLabel() {
            return "标签";
        }
    }

    @Test
    void exportRules() throws Exception {
        Sheet sheet = ExcelExport.buildWorkBookAndInsertData(WorkBookVersion.Excel97_2003, null, Arrays.asList(
                new ColumnConfig("count", "数量"),
                new ColumnConfig("count", "空白").setEmptyData(),
                new ColumnConfig("amount", "金额").setScale(3),
                new ColumnConfig("ratio", "比例"),
                new ColumnConfig("time", "时间"),
                new ColumnConfig("label", "标签").setNoDataBaseColumn()
        ), false, Arrays.asList(new Item(), new Item()), true).getSheetAt(0);
        Row row = sheet.getRow(0);
        assertEquals(1, row.getCell(0).getNumericCellValue());
        assertEquals(2, sheet.getRow(1).getCell(0).getNumericCellValue());
        assertEquals(7, row.getCell(1).getNumericCellValue());
        assertEquals(CellType.BLANK, row.getCell(2).getCellType());
        // 1.23456 at scale 3 rounds HALF_UP to 1.235.
        assertEquals(1.235, row.getCell(3).getNumericCellValue());
        // Under the default scale, which this expectation shows is 2, 1.005 rounds up to 1.01.
        assertEquals(1.01, row.getCell(4).getNumericCellValue());
        assertEquals("2026-01-02 03:04:05", row.getCell(5).getStringCellValue());
        assertEquals("标签", row.getCell(6).getStringCellValue());

        // As a database column, "label" needs a declared field for its type lookup, and Item has
        // none.
        assertThrows(NoSuchFieldException.class, () -> ExcelExport.buildWorkBookAndInsertData(WorkBookVersion.Excel97_2003, null,
                Collections.singletonList(new ColumnConfig("label", "标签")), false, Collections.singletonList(new Item()), false));
    }
}
