package address.repository

class GetAddressByIdLambda(
    private val repository: AddressRepository,
    private val addressId: Int
) {
    /**
     * The remote call takes the id as text, so 42 is sent as "42".
     */
    suspend operator fun invoke() = repository.remoteSource.getAddressById(addressId.toString())
}
