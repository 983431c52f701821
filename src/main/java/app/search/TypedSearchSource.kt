/*
 * Narrows SearchSource to CharSequence queries with one result type.
 */
package app.search

interface TypedSearchSource<T : Any> : SearchSource<CharSequence, T>
