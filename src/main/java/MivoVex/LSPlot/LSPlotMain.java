package MivoVex.LSPlot;

import MivoVex.LSUtility.LSSystem;

/**
 * Starts the program: the main window with the command-line arguments. The licence argument, when
 * present, gives the plot number and the licence's expiry year and month; without it the frame
 * finds the licence expired and shows its notice.
 */
public class LSPlotMain
{
	public static void main(String[] args)
	//-------------------------------------------------------------------------
	{
		int[] PlotNumberYearMonth = new int[3];
		for(String SingleArgument : args)
		{
			int[] FromArgument = LSSystem.
				GetPlotNumberYearMonthFromCommandLineLicenseExpirationArgument(SingleArgument);
			if(FromArgument != null) PlotNumberYearMonth = FromArgument;
		}
		new LSPlotFrame(true, PlotNumberYearMonth[1], PlotNumberYearMonth[2],
			PlotNumberYearMonth[0], args);
	}
}
