package com.ralvadex.dm.lib.commons.model;

import org.threeten.bp.LocalDate;

/**
 * Данные, содержащие информацию о начальном и конечном времени
 */
public class Period extends ModelAbstract {

    /**
     * Время начала
     */
    public LocalDate first;

    /**
     * Время конца
     */
    public LocalDate second;


    /**
     * Конструктор создается пустое значение
     */
    public Period() {
        this.first = null;
        this.second = null;
    }

    /**
     * Конструктор
     *
     * @param first  время начала
     * @param second время конца
     */
    public Period(LocalDate first, LocalDate second) {
        this.first = first;
        this.second = second;
    }

    /**
     * сравнение периодов
     *
     * @param o период
     * @return возвращает true если периоды идентичны
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Period)) return false;
        Period period = (Period) o;
        if (this.isEmpty() && period.isEmpty()) {
            return true;
        }
        return (this.first != null && this.first.equals(period.first)
            && this.second != null && this.second.equals(period.second))
            || (this.first == null && period.first == null
            && this.second != null && this.second.equals(period.second))
            || (this.first != null && this.first.equals(period.first)
            && this.second == null && period.second == null);
    }


    /**
     * Проверка на пустое время результат
     */
    public boolean isEmpty() {
        return this.first == null && this.second == null;
    }
}
