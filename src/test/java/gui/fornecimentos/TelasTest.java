/*
 * Uses the main desktop pane and the supply form the way a user would, by typing into fields and
 * clicking buttons, and checks frame order, the running total and the cart rows.
 */
package gui.fornecimentos;

import static org.junit.jupiter.api.Assertions.assertEquals;

import fachada.CadastrosTest;
import fachada.Fachada;
import fachada.MovimentosTest;

import gui.FramePrincipal;

import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;

import org.junit.jupiter.api.Test;

// As telas como o usuário as usa: a janela nova à frente e o carrinho acima de R$ 10.000.
class TelasTest {

	@Test
	void janelaNovaAbreAFrente() {
		JDesktopPane desktop = FramePrincipal.getInstanceDesktop();
		desktop.add(new JInternalFrame("aberta"));
		desktop.add(new JInternalFrame("nova"));
		// In Swing's z-order, index 0 is the frontmost component, so the frame added last must be
		// placed there.
		assertEquals("nova", ((JInternalFrame) desktop.getComponent(0)).getTitle());
	}

	@Test
	void carrinhoAceitaItensAcimaDeDezMil() throws Exception {
		// Gives the database a supplier with a unique name and code before the form is built.
		Fachada.getInstance().cadastraFornecedor("FORNECEDOR " + CadastrosTest.unico(), CadastrosTest.unico(), "rua");
		String produto = String.valueOf(MovimentosTest.novoProduto(10).getId());
		InternalCadastroFornecimento tela = new InternalCadastroFornecimento();
		adicionar(tela, produto, "1000", "10");
		// 1000 units at 10 gives 10000.00, shown with two decimals and no grouping separator.
		assertEquals("10000.00", tela.getLb_ValorTotal().getText());
		adicionar(tela, produto, "1", "1");
		// One more unit at 1 brings the total to 10001.00, so going past 10,000 is accepted.
		assertEquals("10001.00", tela.getLb_ValorTotal().getText());
		assertEquals(2, tela.getModeloTabela().getRowCount());
	}

	/**
	 * Fills product code, quantity and unit price, then clicks add.
	 */
	private void adicionar(InternalCadastroFornecimento tela, String produto, String unidades, String preco) {
		tela.getTf_codigoProd().setText(produto);
		tela.getTf_unidades().setText(unidades);
		tela.getTf_preco().setText(preco);
		tela.getBt_AdicionarProduto().doClick();
	}
}
