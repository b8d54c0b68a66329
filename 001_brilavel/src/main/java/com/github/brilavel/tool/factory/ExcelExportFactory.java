/*
 * Holds the options for one spreadsheet export: the workbook version, target sheet, start row and
 * column, an optional title, the field-to-header map, the header-row and index-column switches,
 * extra header cells and the data rows. Every setter returns this, so a configuration is built by
 * chaining calls on a new instance. equals, hashCode and toString cover all ten fields and check
 * each nullable one for null first. The data list is part of equals and hashCode, so two
 * configurations holding equal data compare equal.
 */
package com.github.brilavel.tool.factory;

import com.github.brilavel.tool.excel.exports.direct.WorkBookVersion;
import com.github.brilavel.tool.excel.template.SimpleCell;

import java.util.List;
import java.util.Map;

public class ExcelExportFactory<T> {
    /**
     * 工作表版本
     */
    private WorkBookVersion workBookVersion = WorkBookVersion.Excel97_2003;

    /**
     * 工作表序号
     */
    private int sheetIndex = 0;
    /**
     * 生成内容起始行
     */
    private int startRowIndex = 0;

    /**
     * 生成内容起始列
     */
    private int startColumnIndex = 0;

    /**
     * 主题
     */
    private String title = null;

    /**
     * 字段-标题配置
     */
    private Map<String, String> columnMap = null;


    /**
     * 默认创建列标题
     */
    private Boolean showColumnHeader = true;
    /**
     * 主体数据源
     */
    private List<T> dataList = null;
    /**
     * 是否自动设置序列，默认否
     */
    private Boolean withIndex = false;

    /**
     * 额外的头部单元格
     */
    private List<List<SimpleCell>> extraHeaderCell = null;


    public WorkBookVersion getWorkBookVersion() {
        return this.workBookVersion;
    }

    public int getSheetIndex() {
        return this.sheetIndex;
    }

    public int getStartRowIndex() {
        return this.startRowIndex;
    }

    public int getStartColumnIndex() {
        return this.startColumnIndex;
    }

    public String getTitle() {
        return this.title;
    }

    /**
     * Returns the stored map itself rather than a copy, so edits made through it change this
     * configuration.
     */
    public Map<String, String> getColumnMap() {
        return this.columnMap;
    }

    public Boolean getShowColumnHeader() {
        return this.showColumnHeader;
    }

    public List<T> getDataList() {
        return this.dataList;
    }

    public Boolean getWithIndex() {
        return this.withIndex;
    }

    public List<List<SimpleCell>> getExtraHeaderCell() {
        return this.extraHeaderCell;
    }

    public ExcelExportFactory<T> setWorkBookVersion(WorkBookVersion workBookVersion) {
        this.workBookVersion = workBookVersion;
        return this;
    }

    public ExcelExportFactory<T> setSheetIndex(int sheetIndex) {
        this.sheetIndex = sheetIndex;
        return this;
    }

    public ExcelExportFactory<T> setStartRowIndex(int startRowIndex) {
        this.startRowIndex = startRowIndex;
        return this;
    }

    public ExcelExportFactory<T> setStartColumnIndex(int startColumnIndex) {
        this.startColumnIndex = startColumnIndex;
        return this;
    }

    public ExcelExportFactory<T> setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * Keeps the caller's map by reference, so later edits to that map show up here and change
     * equals and hashCode.
     */
    public ExcelExportFactory<T> setColumnMap(Map<String, String> columnMap) {
        this.columnMap = columnMap;
        return this;
    }

    public ExcelExportFactory<T> setShowColumnHeader(Boolean showColumnHeader) {
        this.showColumnHeader = showColumnHeader;
        return this;
    }

    /**
     * The list is kept by reference, so adding rows after this object is used as a hash key
     * changes its hashCode.
     */
    public ExcelExportFactory<T> setDataList(List<T> dataList) {
        this.dataList = dataList;
        return this;
    }

    public ExcelExportFactory<T> setWithIndex(Boolean withIndex) {
        this.withIndex = withIndex;
        return this;
    }

    public ExcelExportFactory<T> setExtraHeaderCell(List<List<SimpleCell>> extraHeaderCell) {
        this.extraHeaderCell = extraHeaderCell;
        return this;
    }

    /**
     * Fields start at their declared defaults: workBookVersion Excel97_2003, sheet and offsets 0,
     * header row on, no index column, and a null title, map, data list and extra cells.
     */
    public ExcelExportFactory() {
    }

    /**
     * Fields are compared in declaration order and the method returns at the first difference. Two
     * nulls count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ExcelExportFactory)) return false;
        final ExcelExportFactory<?> other = (ExcelExportFactory<?>) o;
        // A subclass that overrides canEqual can refuse equality with this class, which keeps
        // equals symmetric when only one side is a subclass.
        if (!other.canEqual(this)) return false;
        final Object this$workBookVersion = this.getWorkBookVersion();
        final Object other$workBookVersion = other.getWorkBookVersion();
        if (this$workBookVersion == null ? other$workBookVersion != null : !this$workBookVersion.equals(other$workBookVersion))
            return false;
        // The ints compare with !=, while the boxed Booleans below use equals, because == on boxed
        // values compares references.
        if (this.getSheetIndex() != other.getSheetIndex()) return false;
        if (this.getStartRowIndex() != other.getStartRowIndex()) return false;
        if (this.getStartColumnIndex() != other.getStartColumnIndex()) return false;
        final Object this$title = this.getTitle();
        final Object other$title = other.getTitle();
        if (this$title == null ? other$title != null : !this$title.equals(other$title)) return false;
        final Object this$columnMap = this.getColumnMap();
        final Object other$columnMap = other.getColumnMap();
        if (this$columnMap == null ? other$columnMap != null : !this$columnMap.equals(other$columnMap)) return false;
        final Object this$showColumnHeader = this.getShowColumnHeader();
        final Object other$showColumnHeader = other.getShowColumnHeader();
        if (this$showColumnHeader == null ? other$showColumnHeader != null : !this$showColumnHeader.equals(other$showColumnHeader))
            return false;
        final Object this$dataList = this.getDataList();
        final Object other$dataList = other.getDataList();
        // List.equals compares the lists element by element, so the cost grows with the number of
        // data rows.
        if (this$dataList == null ? other$dataList != null : !this$dataList.equals(other$dataList)) return false;
        final Object this$withIndex = this.getWithIndex();
        final Object other$withIndex = other.getWithIndex();
        if (this$withIndex == null ? other$withIndex != null : !this$withIndex.equals(other$withIndex)) return false;
        final Object this$extraHeaderCell = this.getExtraHeaderCell();
        final Object other$extraHeaderCell = other.getExtraHeaderCell();
        if (this$extraHeaderCell == null ? other$extraHeaderCell != null : !this$extraHeaderCell.equals(other$extraHeaderCell))
            return false;
        return true;
    }

    /**
     * A subclass that adds fields should override this to accept only its own type.
     */
    protected boolean canEqual(Object other) {
        return other instanceof ExcelExportFactory;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and folds in each field as result * 59 + hash, with 43 standing for null.
        // With a null workBookVersion and sheetIndex 0, the first two steps give 1*59+43=102 and
        // then 102*59+0=6018. Overflow wraps silently in int arithmetic.
        final int PRIME = 59;
        int result = 1;
        final Object $workBookVersion = this.getWorkBookVersion();
        result = result * PRIME + ($workBookVersion == null ? 43 : $workBookVersion.hashCode());
        result = result * PRIME + this.getSheetIndex();
        result = result * PRIME + this.getStartRowIndex();
        result = result * PRIME + this.getStartColumnIndex();
        final Object $title = this.getTitle();
        result = result * PRIME + ($title == null ? 43 : $title.hashCode());
        final Object $columnMap = this.getColumnMap();
        result = result * PRIME + ($columnMap == null ? 43 : $columnMap.hashCode());
        final Object $showColumnHeader = this.getShowColumnHeader();
        result = result * PRIME + ($showColumnHeader == null ? 43 : $showColumnHeader.hashCode());
        final Object $dataList = this.getDataList();
        // Hashing the data list visits every row, so large exports make this call costly.
        result = result * PRIME + ($dataList == null ? 43 : $dataList.hashCode());
        final Object $withIndex = this.getWithIndex();
        result = result * PRIME + ($withIndex == null ? 43 : $withIndex.hashCode());
        final Object $extraHeaderCell = this.getExtraHeaderCell();
        result = result * PRIME + ($extraHeaderCell == null ? 43 : $extraHeaderCell.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Joins every field through its own toString, the whole data list and column map included,
        // so the text can be very long for big exports.
        return "ExcelExportFactory(workBookVersion=" + this.getWorkBookVersion() + ", sheetIndex=" + this.getSheetIndex() + ", startRowIndex=" + this.getStartRowIndex() + ", startColumnIndex=" + this.getStartColumnIndex() + ", title=" + this.getTitle() + ", columnMap=" + this.getColumnMap() + ", showColumnHeader=" + this.getShowColumnHeader() + ", dataList=" + this.getDataList() + ", withIndex=" + this.getWithIndex() + ", extraHeaderCell=" + this.getExtraHeaderCell() + ")";
    }
}
