/*
 * Generic wrapper for list responses: Gson fills result with the records and total with the
 * overall count, accepting either the total key or the totalCount key.
 */
package com.ralvadex.dm.lib.commons.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Модель списка данных
 */
public class DmList<T> {

    /**
     * Массив записей
     */
    @SerializedName("result")
    private List<T> result;

    /**
     * Всего записей по данному запросу
     */
    @SerializedName(value = "total", alternate = "totalCount")
    private Integer total;


    public List<T> getResult() {
        return result;
    }

    /**
     * Boxed, so it stays null when the response has neither key.
     */
    public Integer getTotal() {
        return total;
    }

    public void setResult(List<T> result) {
        this.result = result;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }
}
