/*
 * Keeps an AddressDataSource privately while implementing LocationRepositorySource, adding no
 * members of its own.
 */
package location.search

import address.repository.AddressDataSource

class LocationRepositoryHolder(private val repository: AddressDataSource) : LocationRepositorySource
