/*
 * Lombok-generated bean serving as one exported row. With chain = true, the setters return this,
 * which the chained calls in Main depend on.
 */
package com.github.brilavel.test;

import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.Date;

/**
 * @Description 测试用模型
 */
@Data
@Accessors(chain = true)
@NoArgsConstructor
public class TestModel {
    private String string1;
    private Short short1;
    private Integer integer1;
    private Long long1;
    private Float float1;
    private Double double1;
    private Date date1;
    private LocalDate localDate1;
    private LocalDateTime localDateTime1;
    /**
     * Main never sets the fields from here down, so they remain null in every generated row.
     */
    private String stringNull;
    private Short shortNull;
    private Integer integerNull;
    private Long longNull;
    private Float floatNull;
    private Double doubleNull;
    private Date dateNull;
    private LocalDate localDateNull;
    private LocalDateTime localDateTimeNull;
}
