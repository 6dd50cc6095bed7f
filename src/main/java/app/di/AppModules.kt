/*
 * Registers Koin definitions: viewModelModule declares view model factories, and dataModule
 * declares one shared network API instance. Each get() resolves a constructor argument by its
 * type, so every type these factories ask for must be defined in a module that is loaded alongside
 * this one. Three view models also need a Bundle supplied at the point where they are injected.
 */
package app.di

import android.os.Bundle
import com.brivara.manjiakao.module.home.HomeViewModel
import com.brivara.manjiakao.module.main.MainViewModel
import com.brivara.manjiakao.module.main.blindness.ColorBlindnessViewModel
import com.brivara.manjiakao.module.main.download.DownLoadViewModel
import com.brivara.manjiakao.module.main.download.LookPdfViewModel
import com.brivara.manjiakao.module.main.exam.SimulatedExamViewModel
import com.brivara.manjiakao.module.main.examination.ExaminationListViewModel
import com.brivara.manjiakao.module.main.practice.SequentialPracticeViewModel
import com.brivara.manjiakao.module.mine.MineViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

object AppModules {
    val viewModelModule = module {
        viewModel {
            // Both get() calls are resolved independently, each by its own parameter type.
            MainViewModel(
                get(),
                get()
            )
        }
        viewModel {
            HomeViewModel(
                get()
            )
        }
        viewModel {
            MineViewModel(
                get()
            )
        }
        viewModel {
            SimulatedExamViewModel(
                get()
            )
        }
        viewModel {
            SequentialPracticeViewModel(
                get()
            )
        }
        // The Bundle is taken from parametersOf at the request site; leaving it out makes
        // resolution fail.
        viewModel { (bundle: Bundle) ->
            ExaminationListViewModel(
                get(),
                bundle
            )
        }
        viewModel { (bundle: Bundle) ->
            DownLoadViewModel(
                get(),
                bundle
            )
        }
        viewModel { (bundle: Bundle) ->
            LookPdfViewModel(
                get(),
                bundle
            )
        }

        viewModel {
            ColorBlindnessViewModel(
                get()
            )
        }
    }

    val dataModule = module {
        // With single, the client builds the API once, and every consumer shares that instance.
        single<app.network.MainApi> {
            app.network.MainHttpClient().createMainApi()
        }
    }
}
