package N2

typealias o = android.app.Application
