package com.ralvadex.dm.lib.features.news;

import com.ralvadex.dm.lib.features.news.repository.NewsService;

/**
 * The news data the screens depend on: articles, their comments and likes, special offers and
 * providers. Implemented by NewsRepositoryImpl.
 */
public interface NewsRepository extends NewsService {
}
