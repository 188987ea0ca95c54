/*
 * Loads search results for one fixed query in forward-only pages, turning each page number into an
 * offset for the repository search.
 */
package valsalio.amooz.feature_leitner_data.util

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.feature_leitner_domain.model.LexemeEntity
import valsalio.amooz.feature_leitner_domain.repository.LexemeRepository

class LexemePagingSource @AssistedInject constructor(
    private val lexemeRepository: LexemeRepository,
    @Assisted private val query: String
) : PagingSource<Int, LexemeEntity>() {
    
    companion object {
        const val PAGE_SIZE = 50
        private const val INITIAL_PAGE = 0
    }
    
    /**
     * Refresh ignores the current scroll position and always restarts from page 0.
     */
    override fun getRefreshKey(state: PagingState<Int, LexemeEntity>): Int? {
        return INITIAL_PAGE
    }
    
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, LexemeEntity> {
        return try {
            val page = params.key ?: INITIAL_PAGE
            // Caps each request at 50 items, and the offset uses this capped size: page 2 with
            // size 50 starts at offset 100.
            val loadSize = params.loadSize.coerceAtMost(PAGE_SIZE)
            val offset = page * loadSize
            
            val result = lexemeRepository.searchLexemes(
                query = query,
                offset = offset,
                pageSize = loadSize,
                trackTag = getTrackTag()
            )
            
            // A failed repository result becomes an error state, so paging can retry.
            val lexemes = result.successfulDataOrNull()
                ?: return LoadResult.Error(IllegalStateException("Lexeme search failed"))
            
            // A page shorter than the requested size ends paging, and prevKey stays null because
            // loading only moves forward.
            LoadResult.Page(
                data = lexemes,
                prevKey = null,
                nextKey = if (lexemes.size < loadSize) null else page + 1
            )
        } catch (e: Exception) {
            // Any exception thrown during the search is returned as an error result instead of
            // propagating.
            LoadResult.Error(e)
        }
    }
}
