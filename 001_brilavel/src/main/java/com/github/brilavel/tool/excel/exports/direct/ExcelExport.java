/*
 * Builds a one-sheet .xls workbook and fills it from top to bottom, and can also write a workbook
 * to a file. A single running row index is passed through each stage in turn: an optional title
 * row merged across every column, then each block of extra header cells, then an optional column
 * header row, then one row per data item. Each data cell's value is read through a reflective
 * getter and written according to the property's type. createCell is the one place where rows and
 * styled cells are made, so every written cell carries one of the three default styles.
 */
package com.github.brilavel.tool.excel.exports.direct;

import com.github.brilavel.tool.excel.reflection.GetterAndSetter;
import com.github.brilavel.tool.excel.reflection.ParamInfo;
import com.github.brilavel.tool.excel.template.SimpleCell;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.util.CellRangeAddress;

import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * @Description: 直接导出excel
 **/
public class ExcelExport {
    /**
     * 单位列宽，足够显示默认格式的日期
     */
    private static final int BASE_COLUMN_WIDTH = 20 * 256;

    /**
     * 构造工作表并写入数据，从第0行第0列开始
     *
     * @param workBookVersion  工作表版本
     * @param title            主题[null 或空则不生成]
     * @param columnConfigList 列配置
     * @param showColumnHeader 是否创建列标题
     * @param dataList         主体数据源
     * @param withIndex        是否自动设置序列
     * @param extraHeaderCell  额外的头部单元格，每个集合为一块
     */
    public static <T> Workbook buildWorkBookAndInsertData(WorkBookVersion workBookVersion, String title, List<ColumnConfig> columnConfigList, Boolean showColumnHeader, List<T> dataList, Boolean withIndex, List<SimpleCell>... extraHeaderCell) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException, NoSuchFieldException {
        // 目前只有 Excel97_2003
        Workbook wb = new HSSFWorkbook();
        Sheet sheet = wb.createSheet();
        CellStyle titleStyle = DefaultStyle.titleStyle(wb);
        CellStyle headerStyle = DefaultStyle.headerStyle(wb);
        CellStyle dataStyle = DefaultStyle.dataStyle(wb);

        // When an index column is requested, every configured column moves one place to the right,
        // and column 0 holds the one-based row number.
        int offset = withIndex ? 1 : 0;
        int columnCount = columnConfigList.size() + offset;
        for (int i = 0; i < columnCount; i++) {
            // Widths are in 1/256 of a character, so a column width of 2 gives 2 * 20 * 256 =
            // 10240, and the index column gets a single unit.
            sheet.setColumnWidth(i, (i < offset ? 1 : columnConfigList.get(i - offset).getWidth()) * BASE_COLUMN_WIDTH);
        }
        int rowIndex = 0;
        //主题
        if (title != null && !"".equals(title)) {
            createCell(sheet, rowIndex, 0, titleStyle).setCellValue(title);
            if (columnCount > 1) {
                // A single-column sheet gets no merged region, because one cell has nothing to
                // merge.
                sheet.addMergedRegion(new CellRangeAddress(rowIndex, rowIndex, 0, columnCount - 1));
            }
            rowIndex++;
        }
        //额外表头
        for (List<SimpleCell> block : extraHeaderCell) {
            // Each block begins on the row the previous stage returned, so blocks stack vertically
            // and never share a row.
            rowIndex = insertExtraHeader(sheet, block, rowIndex, columnCount, headerStyle);
        }
        //列标题
        if (showColumnHeader) {
            if (withIndex) {
                createCell(sheet, rowIndex, 0, headerStyle).setCellValue("序号");
            }
            for (int i = 0; i < columnConfigList.size(); i++) {
                createCell(sheet, rowIndex, i + offset, headerStyle).setCellValue(columnConfigList.get(i).getHeaderName());
            }
            rowIndex++;
        }
        //数据
        for (int i = 0; i < dataList.size(); i++, rowIndex++) {
            if (withIndex) {
                createCell(sheet, rowIndex, 0, dataStyle).setCellValue(i + 1);
            }
            for (int j = 0; j < columnConfigList.size(); j++) {
                setCellValue(createCell(sheet, rowIndex, j + offset, dataStyle), dataList.get(i), columnConfigList.get(j));
            }
        }
        return wb;
    }

    /**
     * 写出为 path + fileName + ".xls"
     */
    public static void exportToFile(Workbook wb, String path, String fileName) throws IOException {
        try (FileOutputStream out = new FileOutputStream(path + fileName + ".xls")) {
            wb.write(out);
        }
    }

    /**
     * 写入一块额外表头：先放定位单元格，再按顺序把其余单元格放进第一个空闲位置
     *
     * @return 该块下方的第一行
     */
    private static int insertExtraHeader(Sheet sheet, List<SimpleCell> block, int startRowIndex, int columnCount, CellStyle style) {
        // The caller's list is copied so that sorting does not reorder it.
        List<SimpleCell> cellList = new ArrayList<>(block);
        // false sorts before true, so cells with a fixed column are placed first and sequential
        // cells then fill the gaps around them. The sort is stable, so each group keeps its given
        // order.
        cellList.sort(Comparator.comparing(cell -> cell.getColumnIndex() == null));
        Set<String> usedSet = new HashSet<>();
        int endRowIndex = startRowIndex;
        for (SimpleCell cell : cellList) {
            int rowIndex = startRowIndex;
            int columnIndex = 0;
            if (cell.getColumnIndex() != null) {
                // A positioned cell uses its own row as an absolute sheet row, not as an offset
                // from startRowIndex.
                rowIndex = cell.getRowIndex();
                columnIndex = cell.getColumnIndex();
            } else {
                // The scan moves right from column 0 of the block's first row and wraps to the
                // next row once the cell would pass the last column. With 20 columns and width 5,
                // start column 15 is the last one tried before row + 1, column 0.
                while (!isFree(usedSet, rowIndex, columnIndex, cell)) {
                    if (++columnIndex > columnCount - cell.getWidth()) {
                        columnIndex = 0;
                        rowIndex++;
                    }
                }
            }
            for (int r = rowIndex; r < rowIndex + cell.getHeight(); r++) {
                for (int c = columnIndex; c < columnIndex + cell.getWidth(); c++) {
                    // Every position in the rectangle is recorded as "row,col" and given a styled
                    // cell, so later cells avoid it and the merged area is fully styled.
                    usedSet.add(r + "," + c);
                    createCell(sheet, r, c, style);
                }
            }
            // The value goes only in the top-left cell, which createCell has just made, so getRow
            // and getCell find it.
            sheet.getRow(rowIndex).getCell(columnIndex).setCellValue(cell.getValue());
            if (cell.getWidth() * cell.getHeight() > 1) {
                sheet.addMergedRegion(new CellRangeAddress(rowIndex, rowIndex + cell.getHeight() - 1, columnIndex, columnIndex + cell.getWidth() - 1));
            }
            // The block ends below its lowest cell. A cell starting at row 3 with height 3 pushes
            // the end to row 6.
            endRowIndex = Math.max(endRowIndex, rowIndex + cell.getHeight());
        }
        return endRowIndex;
    }

    /**
     * Returns false on the first occupied position in the width by height rectangle whose top-left
     * is the given row and column.
     */
    private static boolean isFree(Set<String> usedSet, int rowIndex, int columnIndex, SimpleCell cell) {
        for (int r = rowIndex; r < rowIndex + cell.getHeight(); r++) {
            for (int c = columnIndex; c < columnIndex + cell.getWidth(); c++) {
                if (usedSet.contains(r + "," + c)) {
                    return false;
                }
            }
        }
        return true;
    }

    private static Cell createCell(Sheet sheet, int rowIndex, int columnIndex, CellStyle style) {
        // An existing row is reused so that several cells written to the same row keep sharing it.
        Row row = sheet.getRow(rowIndex) == null ? sheet.createRow(rowIndex) : sheet.getRow(rowIndex);
        Cell cell = row.createCell(columnIndex);
        cell.setCellStyle(style);
        return cell;
    }

    /**
     * 按属性类型写入单元格，null 为空白
     */
    private static <T> void setCellValue(Cell cell, T data, ColumnConfig columnConfig) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException, NoSuchFieldException {
        // An empty-data column keeps its styled cell but never reads the property.
        if (columnConfig.getIsEmptyData()) {
            return;
        }
        String propertyName = columnConfig.getModelPropertyName();
        Object value = GetterAndSetter.invokeGetMethod(data, propertyName);
        // 非数据库字段没有对应属性，取值本身的类型
        Class clazz = columnConfig.getIsDBColumn() ? ParamInfo.getPropertyClass(data, propertyName) : value == null ? null : value.getClass();
        if (value == null) {
            return;
        }
        String datePattern = columnConfig.getDatePattern();
        if (Number.class.isAssignableFrom(clazz)) {
            // Going through toString keeps the decimal as printed. 1.005f becomes "1.005", which
            // rounds HALF_UP to 1.01 at scale 2, whereas its exact binary value would round down.
            cell.setCellValue(new BigDecimal(value.toString()).setScale(columnConfig.getScale(), RoundingMode.HALF_UP).doubleValue());
        } else if (Date.class.isAssignableFrom(clazz)) {
            // Number is checked first, then Date, LocalDate and LocalDateTime. Each uses the
            // column's pattern if set, otherwise a default with or without the time part.
            cell.setCellValue(new SimpleDateFormat(datePattern == null ? "yyyy-MM-dd HH:mm:ss" : datePattern).format(value));
        } else if (LocalDate.class.isAssignableFrom(clazz)) {
            cell.setCellValue(DateTimeFormatter.ofPattern(datePattern == null ? "yyyy-MM-dd" : datePattern).format((LocalDate) value));
        } else if (LocalDateTime.class.isAssignableFrom(clazz)) {
            cell.setCellValue(DateTimeFormatter.ofPattern(datePattern == null ? "yyyy-MM-dd HH:mm:ss" : datePattern).format((LocalDateTime) value));
        } else {
            cell.setCellValue(String.valueOf(value));
        }
    }
}
