package app.filters.models

import app.galneto.PreferenceOption

/** A choice the restaurant list's filter sheet offers: a filter (GalneToOption, with the predicate restaurants must pass) or a sort (SortPreferenceV2). */
typealias FilterGroup = PreferenceOption
