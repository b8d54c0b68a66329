package com.github.brilavel.tool.collectioncompute;

/**
 * 集合操作类型枚举值
 */
public enum ComputeType {
    //合计
    SUM,
    //平均数
    AVG;
}
