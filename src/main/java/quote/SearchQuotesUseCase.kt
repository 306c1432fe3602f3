/*
 * Keeps the quotes that contain the trimmed query, ignoring case, and colours every occurrence
 * with its own span; the results follow the order of the input list.
 */
package quote

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import app.motivation.model.FoundQuote
import app.motivation.model.Quote
import usecase.UseCase
import usecase.result.ResultUseCase

/**
 * The quotes whose text holds the query (any case), each with every match coloured in
 * [Params.highlightColor]. A blank query finds nothing.
 */
class SearchQuotesUseCase : ResultUseCase<SearchQuotesUseCase.Params, List<FoundQuote>>() {

    override suspend fun run(params: Params): Result<List<FoundQuote>> {
        // Because of the trim, a query of only spaces counts as empty and finds nothing.
        val query = params.query.trim()
        if (query.isEmpty()) {
            return Result.success(emptyList())
        }
        val found = params.quotes.filter { it.text.contains(query, ignoreCase = true) }.map { quote ->
            val text = SpannableString(quote.text)
            var start = quote.text.indexOf(query, ignoreCase = true)
            while (start >= 0) {
                text.setSpan(ForegroundColorSpan(params.highlightColor), start, start + query.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // The next search starts just after the current match, so matches never overlap:
                // the query "aa" in "aaaa" gets spans 0-2 and 2-4.
                start = quote.text.indexOf(query, start + query.length, ignoreCase = true)
            }
            // Each result keeps the quote's id beside its highlighted text.
            FoundQuote(quote.quoteId, text)
        }
        return Result.success(found)
    }

    class Params(val quotes: List<Quote>, val query: String, val highlightColor: Int) : UseCase.Params
}
