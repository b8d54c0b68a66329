/*
 * Builds a sample spreadsheet from ten generated TestModel rows. main declares the columns as
 * ColumnConfig entries and the same field-to-title pairs as an ordered map, and builds three lists
 * of SimpleCell extra header cells. It then fills the rows with random numbers, the current date
 * and time, and one longer string. It passes the columns, the rows and the header lists to
 * ExcelExport.buildWorkBookAndInsertData, then hands the returned Workbook to
 * ExcelExport.exportToFile. The order matters: the workbook must exist before it can be exported.
 */
package com.github.brilavel.test;

import com.github.brilavel.tool.excel.exports.direct.ColumnConfig;
import com.github.brilavel.tool.excel.exports.direct.ExcelExport;
import com.github.brilavel.tool.excel.exports.direct.WorkBookVersion;
import com.github.brilavel.tool.excel.template.SimpleCell;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.Workbook;

public class Main {

    /**
     * Declares throws Exception, so any exception from building or writing the workbook ends the
     * program with a stack trace rather than being handled here.
     */
    public static void main(String[] args) throws Exception {
        // 表头
        List<ColumnConfig> columnConfigList = new ArrayList<ColumnConfig>() {{
            // The chained setWidth call returns a ColumnConfig, so the configured object goes
            // straight into add. Each list here is an anonymous subclass filled in its instance
            // initializer.
            add(new ColumnConfig("string1", "列名String").setWidth(3));
            add(new ColumnConfig("short1", "列名Short"));
            add(new ColumnConfig("integer1", "列名Integer"));
            add(new ColumnConfig("long1", "列名Long"));
            add(new ColumnConfig("float1", "列名Float"));
            add(new ColumnConfig("double1", "列名Double").setScale(3));
            add(new ColumnConfig("date1", "列名Date"));
            add(new ColumnConfig("localDate1", "列名LocalDate"));
            add(new ColumnConfig("localDateTime1", "列名LocalDateTime").setDatePattern("yy-MM-dd HH:mm"));
            // 下属属性为null
            add(new ColumnConfig("stringNull", "列名stringNull"));
            add(new ColumnConfig("shortNull", "列名ShortNull"));
            add(new ColumnConfig("integerNull", "列名IntegerNull"));
            add(new ColumnConfig("longNull", "列名LongNull"));
            add(new ColumnConfig("floatNull", "列名FloatNull"));
            add(new ColumnConfig("doubleNull", "列名DoubleNull"));
            add(new ColumnConfig("dateNull", "列名DateNull"));
            add(new ColumnConfig("localDateNull", "列名LocalDateNull"));
            add(new ColumnConfig("localDateTimeNull", "列名LocalDateTimeNull"));
            // 如下属性应该无效
            add(new ColumnConfig("localDateTimeNull", ""));
            add(new ColumnConfig("localDateTimeNull", null));
        }};

        // 表头:使用Map代替上方List
        Map<String, String> columnMap = new LinkedHashMap<String, String>() {{
            put("string1", "列名String");
            put("short1", "列名Short");
            put("integer1", "列名Integer");
            put("long1", "列名Long");
            put("float1", "列名Float");
            put("double1", "列名Double");
            put("date1", "列名Date");
            put("localDate1", "列名LocalDate");
            put("localDateTime1", "列名LocalDateTime");
            // 下属属性为null
            put("stringNull", "列名stringNull");
            put("shortNull", "列名ShortNull");
            put("integerNull", "列名IntegerNull");
            put("longNull", "列名LongNull");
            put("floatNull", "列名FloatNull");
            put("doubleNull", "列名DoubleNull");
            put("dateNull", "列名DateNull");
            put("localDateNull", "列名LocalDateNull");
            put("localDateTimeNull", "列名LocalDateTimeNull");
        }};

        // 特殊表头1：单行不合并
        List<SimpleCell> extraHeaderCell1 = new ArrayList<SimpleCell>() {{
            // 按照行列顺序,行在上,列在左,单位：列
            add(new SimpleCell("顺序表头1", 2, 1));
            add(new SimpleCell("顺序表头2", 3, 1));
            add(new SimpleCell("顺序表头3", 5, 1));
            add(new SimpleCell("顺序表头4", 6, 1));
            add(new SimpleCell("顺序表头5", 4, 1));
        }};

        // 特殊表头2、两行，单行不合并
        List<SimpleCell> extraHeaderCell2 = new ArrayList<SimpleCell>() {{
            // 按照行列顺序,行在上,列在左,单位：列
            add(new SimpleCell("顺序表头1-1", 1, 1));
            add(new SimpleCell("顺序表头1-2", 1, 1));
            add(new SimpleCell("顺序表头2-1", 1, 1));
            add(new SimpleCell("顺序表头2-2", 2, 1));
            add(new SimpleCell("顺序表头3", 5, 1));
            add(new SimpleCell("顺序表头4-1", 3, 1));
            add(new SimpleCell("顺序表头4-2", 3, 1));
            add(new SimpleCell("顺序表头5", 4, 1));
        }};

        // 特殊表头3、三行，任意合并
        List<SimpleCell> extraHeaderCell3 = new ArrayList<SimpleCell>() {{
            // 按照行列顺序,行在上,列在左,域单为零,单位：列
            add(new SimpleCell("定位表头1-1", 0, 3, 1, 1));
            add(new SimpleCell("定位表头1-2", 0, 4, 1, 2));
            add(new SimpleCell("定位表头2", 1, 3, 1, 3));
            add(new SimpleCell("定位表头3-1", 2, 3, 3, 1));
            add(new SimpleCell("定位表头4-2", 2, 4, 2, 1));
            add(new SimpleCell("定位表头4-3", 2, 5, 1, 1));
            // 跨行，行距在空白，使用另一种表格加入方式测试
            // 按照行列顺序,行在上,列在左
            add(new SimpleCell("穿插顺序表头1-1", 2, 1));
            add(new SimpleCell("穿插顺序表头1-2", 2, 1));
            add(new SimpleCell("穿插顺序表头1-3", 2, 1));

            // All three entries share the text "定位表头5-3" and differ only in their numeric
            // arguments.
            add(new SimpleCell("定位表头5-3", 17, 3, 3, 1));
            add(new SimpleCell("定位表头5-3", 18, 4, 2, 1));
            add(new SimpleCell("定位表头5-3", 19, 5, 1, 1));


        }};

        // 构造数据
        List<TestModel> testModelList = new ArrayList<>();
        // Produces exactly ten rows, indices 0 through 9.
        for (int i = 0; i < 10; i++) {
            // One draw feeds both double1 and float1, so they hold the same value at different
            // precision. Integer, long and short each take a fresh draw, and casting truncates
            // toward zero. For example, 999.7 becomes 999, which fits in a short.
            double random = Math.random() * 1000;
            TestModel testModel = new TestModel()
                    .setDouble1(random)
                    .setFloat1((float) random)
                    .setInteger1((int) (Math.random() * 1000))
                    .setLong1((long) (Math.random() * 1000))
                    .setShort1((short) (Math.random() * 1000))
                    .setString1(i == 3 ? "长字符长字符自适应长度测试" : "中文字符")
                    .setDate1(new Date())
                    .setLocalDate1(LocalDate.now())
                    .setLocalDateTime1(LocalDateTime.now());
            testModelList.add(testModel);
        }

        // The arguments are positional: version, title, column list, a flag, the rows, a flag, and
        // then the three header lists in order.
        Workbook wb = ExcelExport.buildWorkBookAndInsertData(
                WorkBookVersion.Excel97_2003,
                "表格的标题",
                columnConfigList,
                true,
                testModelList,
                false,
                extraHeaderCell1,
                extraHeaderCell2,
                extraHeaderCell3
        );
        // Writes the workbook using the literal directory string ".\\" and the name "TestExcel".
        ExcelExport.exportToFile(wb, ".\\", "TestExcel");

    }
}
