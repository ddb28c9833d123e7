// Stand-in for the Kotlin stdlib's private regex match internals that the app's copy of the stdlib matcher
// (RegexMatchResult) names: a match that knows its range and finds the next one, and the helpers it reads
// ranges and later matches through. The ranges, collections and groups are the stdlib's public types.
package unnamed

import java.util.regex.MatchResult
import java.util.regex.Matcher

typealias IndexRange = IntRange
typealias BaseCollection<E> = AbstractCollection<E>
typealias BuilderSet = MatchGroup

interface TextMatch {
    val range: IndexRange
    fun next(): TextMatch?
}

object RegexUtils {
    fun range(match: MatchResult): IndexRange = match.start() until match.end()

    fun groupRange(match: MatchResult, index: Int): IndexRange = match.start(index) until match.end(index)

    /** The first match at or after [from], or null when there is none. */
    fun findNext(matcher: Matcher, from: Int, input: CharSequence): TextMatch? =
        if (matcher.find(from)) RegexMatchResult(matcher, input) else null
}
