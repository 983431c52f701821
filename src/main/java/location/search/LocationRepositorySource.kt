package location.search

/**
 * What [LocationRepositoryHolder] stands for; it declares no members.
 */
interface LocationRepositorySource
