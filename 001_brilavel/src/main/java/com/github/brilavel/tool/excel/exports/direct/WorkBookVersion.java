package com.github.brilavel.tool.excel.exports.direct;

/**
 * 工作表版本
 */
public enum WorkBookVersion {
    //xls
    Excel97_2003;
}
