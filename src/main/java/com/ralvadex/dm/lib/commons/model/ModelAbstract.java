package com.ralvadex.dm.lib.commons.model;

/**
 * Базовый класс всех моделей
 */
public abstract class ModelAbstract {

    public ModelAbstract() {
    }
}
