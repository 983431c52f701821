package app.checkout.viewmodel
